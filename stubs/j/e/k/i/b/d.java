// Stand-in for the minified name of the Aliyun short-video SDK's RenderingMode.
package j.e.k.i.b;

public enum d { Race }
