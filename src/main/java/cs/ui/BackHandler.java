package cs.ui;

/**
 * Implemented by fragments that want first say on the back button.
 */
public interface BackHandler {
  /**
   * Fragment is in focus and back button is pressed<br/>
   *
   * @return true for default system behavier (activity.doExit). false - suppres doExit
   */
  boolean onBackPressed();
}
