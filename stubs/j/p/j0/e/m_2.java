// Adapter: the use-native-code setting of com.facebook.imagepipeline.core.NativeCodeSetup (applied by l_2.j).
package j.p.j0.e;

public final class m_2 {
    public static boolean a = true;

    /** Whether the host has Fresco's native libraries (imagepipeline, native memory chunks): not on the JVM. */
    public static final boolean NATIVE = false;
}
