/*
 * Checks the builder d: setters fill the built message, a null string is refused, copies and
 * merges build equal messages, and the clear methods reset chosen fields.
 */
package com.appbrain.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;

/** The AppBrain message builder com.appbrain.g.d. */
public class DTest {
  /**
   * Compares every instance field of b by reflection, so a field added to b is checked without
   * changing this helper.
   */
  private static void assertSameMessage(b expected, b actual) throws Exception {
    for (Field field : b.class.getDeclaredFields()) {
      if (!Modifier.isStatic(field.getModifiers())) assertEquals(field.getName(), field.get(expected), field.get(actual));
    }
  }

  @Test
  public void settersClearsMergeBuildAndCopies() throws Exception {
    d builder = d.access$1100().a("name").a(42L).a(com.appbrain.b.d.a).a(f.INTEGRITY_ONLY);
    assertThrows(NullPointerException.class, () -> builder.a((String) null));
    b built = builder.f();
    // c changes with every setter; only its exact value after these four calls is checked.
    assertEquals(0x1b, built.c);
    assertEquals("name", built.d_2);
    assertEquals(42L, built.g_2);
    assertSameMessage(built, builder.e().f());
    assertSameMessage(built, ((d) builder.clone()).f());

    b full = new b('\0');
    full.c = 0x1ffff;
    full.d_2 = "d";
    full.e = full.f_3 = full.t = com.appbrain.b.d.a;
    full.g_2 = 9;
    full.h = f.INTEGRITY_ONLY;
    full.i = full.k = full.l = true;
    full.j = "j";
    full.m = "m";
    full.n = "n";
    full.o = "o";
    full.p = "p";
    full.q = "q";
    full.r = 7;
    full.s = "s";
    // Merging a message with every field set into a new builder must carry each field across, c
    // included.
    assertSameMessage(full, d.access$1100().a(full).f());
    assertEquals(0, d.access$1100().a(b.e()).f().c);

    // After g and h, c has changed and g_2 is back to 0, while h keeps its value.
    b cleared = builder.g().h().f();
    assertEquals(0x3, cleared.c);
    assertEquals(0L, cleared.g_2);
    assertEquals(f.INTEGRITY_ONLY, cleared.h);
  }
}
