/*
 * Reflects over the public instance methods of an object's class, sorted by name, so the counter
 * in filled gives every setter the same value on each run. filled assigns each supported setter a
 * value derived from that counter, and assertSameFields calls the no-argument getters on two
 * objects and compares what describe makes of the results. A test can fill an object, pass it
 * through mapping code, and compare the result with the filled original field by field.
 */
package com.app.yardbook.testutil;

import static org.junit.Assert.assertEquals;

import com.bribedor.domain.measurement.GeoCode;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Domain objects with every plain field set to a distinct value, and a field-by-field comparison
 * of two of them (dates by instant, linked domain objects left out).
 */
public final class DomainFixtures {

    private DomainFixtures() { }

    /**
     * Sets every setter taking a string, number, flag, date, enum, List of String or List of
     * GeoCode; setters of linked objects (getCustomer(), getProperty()...) are left alone.
     */
    public static <T> T filled(T object) {
        // The counter rises before any value is made, so the first setter with one parameter gets
        // n = 2, e.g. setText receives "Text 2".
        int n = 1;
        for (Method method : sortedMethods(object.getClass())) {
            if (!method.getName().startsWith("set") || method.getParameterCount() != 1) {
                continue;
            }
            Class<?> type = method.getParameterTypes()[0];
            Object value;
            // n also rises for setters whose type is skipped below, so each value depends on the
            // whole sorted setter list, linked-object setters included.
            n++;
            if (type == String.class) {
                value = method.getName().substring(3) + " " + n;
            } else if (type == long.class) {
                // Longs start above 100, e.g. n = 3 gives 103, so they differ from the small int
                // values given by the same counter.
                value = (long) (100 + n);
            } else if (type == int.class) {
                value = n;
            } else if (type == double.class) {
                value = 10.25 * n;
            } else if (type == float.class) {
                value = 2.5f * n;
            } else if (type == boolean.class) {
                value = true;
            } else if (type == DateTime.class) {
                // n % 60 keeps the minute within 0..59, e.g. n = 61 gives minute 1; two dates
                // whose counters differ by 60 therefore match.
                value = new DateTime(2019, 5, 10, 9, n % 60, DateTimeZone.forOffsetHours(-5));
            } else if (type.isEnum()) {
                Object[] constants = type.getEnumConstants();
                // Picks the second constant, or the only one when the enum has a single constant;
                // an enum without constants would make 1 % 0 throw ArithmeticException.
                value = constants[1 % constants.length];
            } else if (type == List.class) {
                // The element type comes from the setter's generic signature; a setter taking a
                // raw List would fail this cast.
                Class<?> element = (Class<?>) ((ParameterizedType) method.getGenericParameterTypes()[0])
                        .getActualTypeArguments()[0];
                // A fresh ArrayList on each call, so the object gets a mutable list that no other
                // object shares.
                value = element == GeoCode.class
                        ? new ArrayList<>(Arrays.asList(new GeoCode(40.5, -74.25), new GeoCode(40.75, -74.0)))
                        : new ArrayList<>(Arrays.asList("lawn", "weekly"));
            } else {
                // Any other type, such as a linked domain object, leaves that setter uncalled.
                continue;
            }
            try {
                method.invoke(object, value);
            } catch (ReflectiveOperationException e) {
                // Exceptions thrown by the setter itself arrive wrapped in
                // InvocationTargetException and fail the fill here too.
                throw new IllegalStateException(e);
            }
        }
        return object;
    }

    /**
     * Compares every getter of plain values (see filled) except the named ones, e.g. "getId".
     */
    public static void assertSameFields(Object expected, Object actual, String... ignoredGetters) {
        List<String> ignored = Arrays.asList(ignoredGetters);
        for (Method method : sortedMethods(expected.getClass())) {
            String name = method.getName();
            // Skips getters that take arguments, the ignored names, methods not named get… or is…,
            // and getClass.
            if (method.getParameterCount() != 0 || ignored.contains(name)
                    || !(name.startsWith("get") || name.startsWith("is")) || name.equals("getClass")) {
                continue;
            }
            Class<?> type = method.getReturnType();
            // Types from the domain package are left out unless they are enums, so linked objects
            // are skipped but states such as Dirty are still compared.
            if (type.getName().startsWith("com.bribedor.domain") && !type.isEnum()) {
                continue;
            }
            // The getter name becomes the failure message; the methods come from expected's class,
            // so actual needs those same getters.
            assertEquals(name, describe(invoke(method, expected)), describe(invoke(method, actual)));
        }
    }

    /**
     * DateTimes compare by instant, so the same moment stored in two zones counts as equal, e.g.
     * 09:00 at -05:00 matches 14:00 UTC.
     */
    private static Object describe(Object value) {
        if (value instanceof DateTime) {
            return ((DateTime) value).getMillis();
        }
        if (value instanceof List) {
            List<Object> described = new ArrayList<>();
            for (Object element : (List<?>) value) {
                // GeoCodes turn into "lat,lng" text, e.g. (40.5, -74.25) becomes "40.5,-74.25";
                // other elements are kept as they are.
                described.add(element instanceof GeoCode
                        ? ((GeoCode) element).getLatitude() + "," + ((GeoCode) element).getLongitude() : element);
            }
            return described;
        }
        return value;
    }

    private static Object invoke(Method method, Object target) {
        try {
            return method.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Method> sortedMethods(Class<?> type) {
        List<Method> methods = new ArrayList<>();
        // getMethods includes inherited public methods, so setters and getters declared in
        // superclasses are filled and compared too.
        for (Method method : type.getMethods()) {
            if (!Modifier.isStatic(method.getModifiers())) {
                methods.add(method);
            }
        }
        // Sorting by name fixes the order in which filled hands out counter values.
        methods.sort((a, b) -> a.getName().compareTo(b.getName()));
        return methods;
    }
}
