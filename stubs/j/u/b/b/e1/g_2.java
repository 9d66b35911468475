// Stand-in for the minified name of ExoPlayer's ExoMediaCrypto (only a type argument).
package j.u.b.b.e1;

public interface g_2 {
}
