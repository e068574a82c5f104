// Stand-in for the base mod (shape-shifter-curse).
package net.onixary.shapeShifterCurseForge.form;

public enum FormBodyType { NORMAL, FERAL }
