package hu.obratix.android.view.list;

/**
 * 
 * Interface for asynchron filters
 * 
 */
public interface AsyncFilter extends Filter {
}
