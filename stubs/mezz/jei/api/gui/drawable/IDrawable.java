// Stand-in for the host: JEI's drawable.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
}
