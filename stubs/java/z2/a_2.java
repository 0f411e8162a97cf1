// Stand-in name: kotlin.coroutines.intrinsics.CoroutineSingletons (a_2), whose COROUTINE_SUSPENDED
// marker the shrunk coroutine bodies compare with; Kotlin source cannot name the internal class.
package z2;

public final class a_2 {
    private a_2() {}

    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
