/*
 * Declares a final class with no fields, methods or constructors.
 */
package kr.cyretro.atlantruck.ui.frames;

public final class FrameHelperH
{
}
