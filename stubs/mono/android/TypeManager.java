// Stand-in for the Mono runtime of Xamarin.Android (see Runtime): activation of the managed peer
// of a Java instance. It refuses a managed type that is not the one registered for the instance's
// class, and a type list that does not fit the arguments.
package mono.android;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.util.Map;

public final class TypeManager {
    private static final Map<String, Class<?>> TYPES = Map.of(
            "Android.Content.Context, Mono.Android", Context.class,
            "Android.Util.IAttributeSet, Mono.Android", AttributeSet.class,
            "Android.Graphics.Drawables.Drawable, Mono.Android", Drawable.class,
            "System.Int32, mscorlib", Integer.class,
            "System.Boolean, mscorlib", Boolean.class);

    private TypeManager() {
    }

    /**
     * The real Activate is native and builds the managed object through its constructor that
     * matches the type list; this one only checks the arguments against five known types or
     * registered classes, then records them on the peer.
     */
    public static void Activate(String managedType, String typeList, Object instance, Object[] args) {
        if (!managedType.equals(Runtime.managedTypeOf(instance.getClass()))) {
            throw new IllegalArgumentException(managedType + " is not registered for " + instance.getClass().getName());
        }
        String[] types = typeList.isEmpty() ? new String[0] : typeList.split(":");
        if (types.length != args.length) {
            throw new IllegalArgumentException("type list \"" + typeList + "\" does not fit " + args.length + " arguments");
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = TYPES.containsKey(types[i]) ? TYPES.get(types[i]) : Runtime.javaClassOf(types[i]);
            if (type == null || (args[i] != null && !type.isInstance(args[i]))) {
                throw new IllegalArgumentException("argument " + i + " does not fit " + types[i]);
            }
        }
        Runtime.Peer peer = Runtime.peerOf(instance);
        peer.managedType = managedType;
        peer.typeList = typeList;
        peer.args = args;
        peer.activations++;
    }
}
