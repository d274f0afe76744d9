/*
 * Stand-in for the LitePal library (org.litepal), which no registry serves: handle of a query
 * running in the background.
 */
package org.litepal.crud.async;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class FindMultiExecutor<T> extends AsyncExecutor {

    private final Future<List<T>> result;

    public FindMultiExecutor(Callable<List<T>> query) {
        result = submit(query);
    }
}
