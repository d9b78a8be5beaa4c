/*
 * Empty marker interface implemented by MainActivity.
 */
package hu.obratix.nfl.modules.main;

public interface IMainActivity {
}
