/*
 * Callbacks a MultiselectAdapter uses to report the checked ids and to clear the select-all box.
 */
package hu.obratix.android.view.generic;

import hu.obratix.core.intf.ListItem;

import java.util.List;

public interface MultiselectScreen<T extends ListItem> {
    void selectionDone(List<Long> selectedIds);

    public void selectCheckAll(boolean b);
}
