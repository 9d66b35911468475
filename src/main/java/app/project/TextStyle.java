/*
 * Mutable text style settings: font file, letter and line spacing, size, stroke width, alignment
 * and a list of effect actions.
 */
package app.project;

import com.aliyun.svideo.sdk.external.struct.effect.ActionBase;

import java.util.ArrayList;

public class TextStyle {
    public String fontPath;
    public float letterSpacing;
    public float fontSize;
    public float strokeWidth;
    public int alignment;
    public float lineSpacing;
    public ArrayList<ActionBase> actions = new ArrayList<>();
}
