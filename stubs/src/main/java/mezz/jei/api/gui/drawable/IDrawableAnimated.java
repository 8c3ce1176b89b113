// Stand-in for JEI's IDrawableAnimated (not the real JEI): a drawable revealed over a tick cycle.
package mezz.jei.api.gui.drawable;

public interface IDrawableAnimated extends IDrawable {
    enum StartDirection { LEFT }
}
