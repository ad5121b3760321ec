// Stand-in for the host: JEI's helpers.
package mezz.jei.library.helpers;

import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;

public class JeiHelpers implements IJeiHelpers {
    private final IGuiHelper guiHelper = new GuiHelper();

    @Override
    public IGuiHelper getGuiHelper() {
        return guiHelper;
    }
}
