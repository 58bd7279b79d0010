/*
 * Checks by reflection that every field of each class nested in R holds a distinct id with top
 * byte 0x7f and a second byte shared within that class but not with another class.
 */
package com.main.youxiagushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreUniqueAndGroupedByType() throws IllegalAccessException {
        Map<Integer, String> owners = new HashMap<Integer, String>();
        Map<Integer, String> types = new HashMap<Integer, String>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : kind.getDeclaredFields()) {
                // Passing null reads the field as a static one.
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // For example, 0x7f020001 yields type 0x02.
                int idType = (id >> 16) & 0xff;
                // The first field sets the class's type, and a second class claiming the same type
                // fails.
                if (type == null) {
                    type = idType;
                    String other = types.put(type, kind.getSimpleName());
                    assertNull(name + " shares its type with " + other, other);
                }
                assertEquals(name, type.intValue(), idType);
                String twin = owners.put(id, name);
                assertNull(name + " repeats " + twin, twin);
            }
        }
    }
}
