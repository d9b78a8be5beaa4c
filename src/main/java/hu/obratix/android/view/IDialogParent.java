/*
 * An empty marker interface for objects that can own dialogs.
 */
package hu.obratix.android.view;

public interface IDialogParent {
}
