// Stand-in for material-about-library's MaterialAboutItemOnClickAction (minified j.l.a.d.c).
package j.l.a.d;

public interface c {
    /** onClick() */
    void a();
}
