/*
 * Stand-in for the LitePal library (org.litepal), which no registry serves: handle of an update
 * or delete running in the background.
 */
package org.litepal.crud.async;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class UpdateOrDeleteExecutor extends AsyncExecutor {

    private final Future<Integer> result;

    public UpdateOrDeleteExecutor(Callable<Integer> work) {
        result = submit(work);
    }
}
