/*
 * Stand-in for the LitePal library (org.litepal), which no registry serves: handle of a save
 * running in the background.
 */
package org.litepal.crud.async;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class SaveExecutor extends AsyncExecutor {

    private final Future<Boolean> result;

    public SaveExecutor(Callable<Boolean> save) {
        result = submit(save);
    }
}
