// Stand-in for JEI's IFocusGroup (not the real JEI): what the viewer is focused on (the stand-in has none).
package mezz.jei.api.recipe;

public interface IFocusGroup {}
