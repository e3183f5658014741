/*
 * Holds the dialog's chosen grid index and screen count as LiveData; the setters post values, so
 * observers receive them later on the main thread.
 */
package rs.launcher3.rs_settings.settings.cutsomizescreen;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CustomizeDialogViewModel extends ViewModel {

    private MutableLiveData<Integer> _chosenGrid = new MutableLiveData<>();
    /**
     * Read-only view of the mutable holder, so outside code can observe the value but not set it.
     */
    public LiveData<Integer> chosenGrid = _chosenGrid;
    private MutableLiveData<Integer> _screenNum = new MutableLiveData<>();
    public LiveData<Integer> screenNum = _screenNum;

    public void setChosenGrid(Integer id) {
        _chosenGrid.postValue(id);
    }

    public void setScreenNum(Integer id) {
        _screenNum.postValue(id);
    }

    public void increaseScreenNum() {
        _screenNum.postValue(_screenNum.getValue() + 1);
    }

    public void decreaseScreenNum() {
        // Stops at zero, so this method never takes the count below 0.
        if (_screenNum.getValue() > 0) {
            _screenNum.postValue(_screenNum.getValue() - 1);
        }
    }
}
