// Stand-in for the Mono runtime of Xamarin.Android (a host that loads these peers): the interface
// through which the runtime hands a Java peer the references that its managed peer holds.
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
