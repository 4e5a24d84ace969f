/*
 * Holds message fields plus a bit set c; most boolean getters test one bit of c, d() always
 * answers true, and e() returns one shared default instance.
 */
package com.appbrain.g;

import com.appbrain.b.s;

/**
 * Stand-in for the AppBrain SDK message that d builds: the fields d.j() writes, the presence bits
 * in c, and the has-methods and getters that d.a(b) reads.
 */
public final class b implements s {
  private static final b DEFAULT = new b('\0');

  int c;
  Object d_2;
  com.appbrain.b.d e;
  com.appbrain.b.d f_3;
  long g_2;
  f h;
  boolean i;
  Object j;
  boolean k;
  boolean l;
  Object m;
  Object n;
  Object o;
  Object p;
  Object q;
  int r;
  Object s;
  com.appbrain.b.d t;

  b(char unused) {
  }

  static b e() {
    return DEFAULT;
  }

  boolean d() {
    return true;
  }

  private boolean has(int bit) {
    return (c & bit) == bit;
  }

  boolean f() { return has(0x00000001); }
  boolean g() { return has(0x00000002); }
  com.appbrain.b.d h() { return e; }
  boolean i() { return has(0x00000004); }
  com.appbrain.b.d j() { return f_3; }
  boolean k() { return has(0x00000008); }
  long l() { return g_2; }
  boolean m() { return has(0x00000010); }
  f n() { return h; }
  boolean o() { return has(0x00000020); }
  boolean p() { return i; }
  boolean q() { return has(0x00000040); }
  boolean s() { return has(0x00000080); }
  boolean t() { return k; }
  boolean u() { return has(0x00000100); }
  boolean v() { return l; }
  boolean w() { return has(0x00000200); }
  boolean x() { return has(0x00000400); }
  boolean y() { return has(0x00000800); }
  boolean z() { return has(0x00001000); }
  boolean A() { return has(0x00002000); }
  boolean B() { return has(0x00004000); }
  int C() { return r; }
  boolean D() { return has(0x00008000); }
  boolean E() { return has(0x00010000); }
  com.appbrain.b.d F() { return t; }
}
