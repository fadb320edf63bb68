// Stand-in for the Mono runtime of Xamarin.Android, the host that loads these peers; it is not
// rebuilt here. It refuses what the real runtime refuses (a method-list entry that names no such
// native), binds the listed natives (NativeAgent routes them to dispatch) and pairs each Java
// instance with a stand-in managed peer. With no managed code here, that peer does what a managed
// override that only calls base does, and records what it was activated with and what it handled.
package mono.android;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class Runtime {
    /** Marks a native method that NativeAgent rewrote into a call of dispatch. */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Bound {
    }

    /** One n_ call that a peer handled. */
    public record Call(String name, Object[] args) {
    }

    /** The stand-in managed peer of one Java instance. */
    public static final class Peer {
        public String managedType;
        public String typeList;
        public Object[] args;
        public int activations;
        public final List<Call> calls = new ArrayList<>();
    }

    private static final Map<Class<?>, String> managedTypes = new HashMap<>();
    private static final Map<String, Class<?>> javaClasses = new HashMap<>();
    private static final Map<Class<?>, Set<String>> boundNatives = new HashMap<>();
    private static final Map<Object, Peer> peers = Collections.synchronizedMap(new WeakHashMap<>());

    private Runtime() {
    }

    /** Binds each newline-terminated entry name:JNI signature:handler[:invoker type] of methods. */
    public static synchronized void register(String managedType, Class<?> javaClass, String methods) {
        // The real register is a native call that binds each entry to managed code through JNI
        // RegisterNatives; this one only checks and records the entries, so a bound native runs
        // only once NativeAgent has rewritten it to call dispatch.
        Set<String> natives = new LinkedHashSet<>();
        for (String entry : methods.split("\n")) {
            if (entry.isEmpty()) {
                continue;
            }
            String[] parts = entry.split(":", 4);
            if (parts.length < 3 || !declaresNative(javaClass, parts[0], parts[1])) {
                throw new NoSuchMethodError(javaClass.getName() + " has no native for \"" + entry + "\"");
            }
            // Only the name and signature are kept; the handler and optional invoker type, which
            // the real runtime uses to find the managed callback, are checked for presence but
            // never read.
            natives.add(parts[0] + parts[1]);
        }
        managedTypes.put(javaClass, managedType);
        javaClasses.put(managedType, javaClass);
        boundNatives.put(javaClass, natives);
    }

    public static synchronized String managedTypeOf(Class<?> javaClass) {
        return managedTypes.get(javaClass);
    }

    static synchronized Class<?> javaClassOf(String managedType) {
        return javaClasses.get(managedType);
    }

    /** The bound natives of javaClass, each as name followed by its JNI descriptor. */
    public static synchronized Set<String> boundNatives(Class<?> javaClass) {
        return boundNatives.get(javaClass);
    }

    public static Peer peerOf(Object instance) {
        return peers.computeIfAbsent(instance, key -> new Peer());
    }

    /** Where NativeAgent sends each native call: the peer calls the superclass's method of that name. */
    public static Object dispatch(Object self, Class<?> declaring, String name, String desc, Object[] args)
            throws Throwable {
        Set<String> natives = boundNatives(declaring);
        if (natives == null || !natives.contains(name + desc)) {
            throw new UnsatisfiedLinkError(declaring.getName() + "." + name + desc);
        }
        peerOf(self).calls.add(new Call(name, args));
        String baseName = name.substring(2);
        MethodType type = MethodType.fromMethodDescriptorString(desc, declaring.getClassLoader());
        Method base = baseMethod(declaring.getSuperclass(), baseName, type.parameterArray());
        if (base == null) {
            // The default: nothing, null, 0 or false (an array's first element is its type's default).
            return type.returnType() == void.class ? null : Array.get(Array.newInstance(type.returnType(), 1), 0);
        }
        return MethodHandles.privateLookupIn(declaring, MethodHandles.lookup())
                .findSpecial(base.getDeclaringClass(), baseName, type, declaring)
                .bindTo(self).invokeWithArguments(args);
    }

    private static boolean declaresNative(Class<?> javaClass, String name, String desc) {
        for (Method m : javaClass.getDeclaredMethods()) {
            if (m.getName().equals(name)
                    && MethodType.methodType(m.getReturnType(), m.getParameterTypes()).toMethodDescriptorString().equals(desc)
                    && (Modifier.isNative(m.getModifiers()) || m.isAnnotationPresent(Bound.class))) {
                return true;
            }
        }
        return false;
    }

    /** The nearest inherited method that a non-virtual call can run, or null where it is abstract or missing. */
    private static Method baseMethod(Class<?> type, String name, Class<?>[] params) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name, params);
                if (!Modifier.isPrivate(m.getModifiers())) {
                    return Modifier.isAbstract(m.getModifiers()) || Modifier.isStatic(m.getModifiers()) ? null : m;
                }
            } catch (NoSuchMethodException e) {
                // look further up
            }
        }
        return null;
    }
}
