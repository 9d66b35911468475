// Adapter: the use-native-code setting of com.facebook.imagepipeline.core.NativeCodeSetup (applied by l_2.j).
package j.p.j0.e;

public final class m_2 {
    public static boolean a = true;
}
