// Stand-in for the host: JEI's focus group.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
