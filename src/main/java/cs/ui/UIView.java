/*
 * Callbacks that UIBinder calls after binding data and after reading it back.
 */
package cs.ui;

public interface UIView {
	void onBined(Object data);
	void onObtain(Object data) throws Exception;
}
