/*
 * Builds instances of message type b one field at a time. Each setter stores a value and sets one
 * bit in the presence mask a, and each clear method undoes both. j() copies the builder's state
 * into a new b, f() adds a validity check on top of j(), and e() and clone() make a fresh builder
 * from j()'s output. a(b) merges another message into this builder, copying only the fields that
 * other reports as present.
 */
package com.appbrain.g;

import com.appbrain.b.aa;
import com.appbrain.b.k;
import com.appbrain.b.s;

public final class d extends k implements e {
  d() { }

  /**
   * Static factory that reaches the package-private constructor, so code outside this class can
   * create a builder with every field at its initial value and no bits set.
   */
  static d access$1100() {
    return new d();
  }

  /**
   * Presence mask with one bit per field: 0x1 b_3, 0x2 c, 0x4 d_2, 0x8 e, 0x10 f_3, 0x20 g, 0x40
   * h, 0x80 i, 0x100 j, then 0x200 through 0x10000 for k to r in order. Note that h takes bit
   * 0x40, ahead of i and j, even though it is declared after them.
   */
  private int a;
  
  /**
   * Typed as Object because it holds either the String from a(String) or whatever other.d_2 holds
   * when a message is merged in.
   */
  private Object b_3 = "";
  
  private com.appbrain.b.d c = com.appbrain.b.d.a;
  
  private com.appbrain.b.d d_2 = com.appbrain.b.d.a;
  
  private long e;
  
  private f f_3 = f.INTEGRITY_ONLY;
  
  private boolean g;
  
  private boolean i;
  
  private boolean j;
  
  private Object h = "";
  
  private Object k = "";
  
  private Object l = "";
  
  private Object m = "";
  
  private Object n = "";
  
  private Object o = "";
  
  private int p;
  
  private Object q = "";
  
  private com.appbrain.b.d r = com.appbrain.b.d.a;

  /**
   * Rejects null before touching any state, so a failed call leaves both the bit and the value
   * unchanged.
   */
  public final d a(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    a |= 0x00000001;
    b_3 = value;
    
    return this;
  }

  /**
   * A primitive cannot be null, so this setter needs no check; setting 0 still marks the field
   * present through bit 0x8.
   */
  public final d a(long value) {
    a |= 0x00000008;
    e = value;
    
    return this;
  }
  /**
   * Clears bit 0x8 and resets e to 0, so a later j() copies 0 but leaves that bit out of result.c.
   */
  public final d g() {
    a = (a & ~0x00000008);
    e = 0L;
    
    return this;
  }

  /**
   * Sets c and bit 0x2. d_2 (bit 0x4) has the same type but no setter here and is filled only by
   * merging.
   */
  public final d a(com.appbrain.b.d value) {
    if (value == null) {
      throw new NullPointerException();
    }
    a |= 0x00000002;
    c = value;
    
    return this;
  }
  
  public final d a(f value) {
    if (value == null) {
      throw new NullPointerException();
    }
    a |= 0x00000010;
    f_3 = value;
    
    return this;
  }

  /**
   * Always reports the builder as complete, so this check never blocks anything.
   */
  @Override
  public final boolean d() {
    return true;
  }
  /**
   * Merges field by field. Fields that other does not report present keep this builder's current
   * values and bits. For example, if only other.o() is true, this call changes only g and bit
   * 0x20.
   */
  public final d a(b other) {
    // Reference comparison with b.e(); when it matches, the builder is returned unchanged.
    if (other == com.appbrain.g.b.e()) return this;
    if (other.f()) {
      a |= 0x00000001;
      // Copies the raw Object directly and skips the null check that a(String) performs.
      b_3 = other.d_2;
      
    }
    if (other.g()) {
      // Goes through the matching setter, so that setter's null check and bit apply.
      a(other.h());
    }
    if (other.i()) {
      com.appbrain.b.d _v = other.j();
      // d_2 has no setter, so its null check is done inline before bit 0x4 is set.
      if (_v == null) {
        throw new NullPointerException();
      }
      a |= 0x00000004;
      d_2 = _v;
      
    }
    if (other.k()) {
      a(other.l());
    }
    if (other.m()) {
      a(other.n());
    }
    if (other.o()) {
      a |= 0x00000020;
      g = other.p();
      
    }
    if (other.q()) {
      a |= 0x00000040;
      h = other.j;
      
    }
    if (other.s()) {
      a |= 0x00000080;
      i = other.t();
      
    }
    if (other.u()) {
      a |= 0x00000100;
      j = other.v();
      
    }
    if (other.w()) {
      a |= 0x00000200;
      k = other.m;
      
    }
    if (other.x()) {
      a |= 0x00000400;
      l = other.n;
      
    }
    if (other.y()) {
      a |= 0x00000800;
      m = other.o;
      
    }
    if (other.z()) {
      a |= 0x00001000;
      n = other.p;
      
    }
    if (other.A()) {
      a |= 0x00002000;
      o = other.q;
      
    }
    if (other.B()) {
      a |= 0x00004000;
      p = other.C();
      
    }
    if (other.D()) {
      a |= 0x00008000;
      q = other.s;
      
    }
    if (other.E()) {
      com.appbrain.b.d _v = other.F();
      if (_v == null) {
        throw new NullPointerException();
      }
      a |= 0x00010000;
      r = _v;
      
    }
    return this;
  }

  @Override
  public final k b() {
    return e();
  }
 
  /**
   * Restores f.INTEGRITY_ONLY, the same value f_3 starts with, and clears bit 0x10.
   */
  public final d h() {
    a = (a & ~0x00000010);
    f_3 = f.INTEGRITY_ONLY;
    
    return this;
  }
  
  /**
   * Delegates to f(), so it throws aa whenever the built message fails its d() check.
   */
  @Override
  public final s c() {
    return f();
  }

  @Override
  public final com.appbrain.b.b a() {
    return e();
  }
  
  /**
   * Builds the message and then validates it, throwing aa if result.d() is false.
   */
  public final b f() {
    b result = j();
    if (!result.d()) {
      throw new aa();
    }
    return result;
  }
  
  /**
   * Copies the builder by merging a freshly built b into a new builder, so the copy shares no
   * builder state with this one.
   */
  public final d e() {
    return new d().a(j());
  }
  
  // Copies every field and the bits of the fields that were set into a new message.
  private b j() {
    // Every value is copied whether or not its bit is set; the bits only decide what goes into
    // result.c.
    b result = new b('\0');

    int from_bitField = a;
    int to_bitField = 0;
    if ((from_bitField & 0x00000001) == 0x00000001) {
      to_bitField |= 0x00000001;
    }
    result.d_2 = b_3;
    if ((from_bitField & 0x00000002) == 0x00000002) {
      to_bitField |= 0x00000002;
    }
    result.e = c;
    if ((from_bitField & 0x00000004) == 0x00000004) {
      to_bitField |= 0x00000004;
    }
    result.f_3 = d_2;
    if ((from_bitField & 0x00000008) == 0x00000008) {
      to_bitField |= 0x00000008;
    }
    result.g_2 = e;
    if ((from_bitField & 0x00000010) == 0x00000010) {
      to_bitField |= 0x00000010;
    }
    result.h = f_3;
    if ((from_bitField & 0x00000020) == 0x00000020) {
      to_bitField |= 0x00000020;
    }
    result.i = g;
    if ((from_bitField & 0x00000040) == 0x00000040) {
      to_bitField |= 0x00000040;
    }
    result.j = h;
    if ((from_bitField & 0x00000080) == 0x00000080) {
      to_bitField |= 0x00000080;
    }
    result.k = i;
    if ((from_bitField & 0x00000100) == 0x00000100) {
      to_bitField |= 0x00000100;
    }
    result.l = j;
    if ((from_bitField & 0x00000200) == 0x00000200) {
      to_bitField |= 0x00000200;
    }
    result.m = k;
    if ((from_bitField & 0x00000400) == 0x00000400) {
      to_bitField |= 0x00000400;
    }
    result.n = l;
    if ((from_bitField & 0x00000800) == 0x00000800) {
      to_bitField |= 0x00000800;
    }
    result.o = m;
    if ((from_bitField & 0x00001000) == 0x00001000) {
      to_bitField |= 0x00001000;
    }
    result.p = n;
    if ((from_bitField & 0x00002000) == 0x00002000) {
      to_bitField |= 0x00002000;
    }
    result.q = o;
    if ((from_bitField & 0x00004000) == 0x00004000) {
      to_bitField |= 0x00004000;
    }
    result.r = p;
    if ((from_bitField & 0x00008000) == 0x00008000) {
      to_bitField |= 0x00008000;
    }
    result.s = q;
    if ((from_bitField & 0x00010000) == 0x00010000) {
      to_bitField |= 0x00010000;
    }
    result.t = r;
    // Bit positions are carried over unchanged. For example, a mask of 0x9 (b_3 and e set) becomes
    // result.c == 0x9.
    result.c = to_bitField;
    return result;
  }

  /**
   * Returns a builder copy made through e() rather than a field-by-field Object.clone.
   */
  @Override public final Object clone() {
    return e();
  }
}
