/*
 * Holds one process-wide UnPeekLiveData, reached through getInstance, on which sort, clear and add
 * actions are posted as the integer codes below.
 */
package com.syrotro.office.phone.manager;

import com.syrotro.architecture.birdge.callback.UnPeekLiveData;

public class ActionLiveDataManager {

    public static final int action_sort = 1;
    public static final int action_clear  = 2;
    public static final int action_add  = 3;
    public final UnPeekLiveData<Integer> actionLiveData = new UnPeekLiveData<>();


    /**
     * Created eagerly when the class loads, and the private constructor keeps it the only
     * instance.
     */
    private static ActionLiveDataManager sManager = new ActionLiveDataManager();

    private ActionLiveDataManager() {
    }

    public static ActionLiveDataManager getInstance() {
        return sManager;
    }
}
