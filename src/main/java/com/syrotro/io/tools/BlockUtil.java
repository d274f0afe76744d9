/*
 * A per-key throttle: the first query for a key returns false and marks it blocked, and repeat
 * queries return true until an RxJava timer, bound through RxSafeHelper, fires after the delay,
 * clears the flag and removes the key's entry from the shared static map. The no-argument overload
 * uses BlockUtil.class as its key, isBlocked(Object) uses a fixed 250 ms window and
 * isBlockedSecond takes the window in seconds.
 */
package com.syrotro.io.tools;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 *
 *用来实现时间范围内，不同线程访问一个资源时，通知另一个线程该资源不可用。用完即销毁。
 * 判断过程是同步的。
 * 资源区别靠不同的object实例来区分，所以建议传入唯一对象，才能保证资源准确无误地区分。
 */
public class BlockUtil {
    /**
     * Keys are compared with equals/hashCode; an entry lives from a key's first query until its
     * timer releases, then is dropped so the next query starts a fresh window.
     */
    private static Map<Object,Block> blockMap ;

    /**
     * 判断是否已经存在该资源的使用进程
     * 没有传参的话用BlockUtil.class来区分唯一性。使用该函数会导致其他未传参的函数都无法使用。
     * @return true：被阻塞中，暂时无法使用该资源，请稍后再试
     * false: 可以使用该资源
     */
    public static boolean isBlocked(){

        // Every no-argument caller shares this one key, so they all throttle each other.
        return isBlocked(BlockUtil.class);

    }

    /**
     * 判断是否已经存在该资源的使用进程
     * 传参区分唯一性
     * 注意，频繁传参会导致该map无限增大，建议传入相对固定的实例
     * @return true：被阻塞中，暂时无法使用该资源，请稍后再试
     * false: 可以使用该资源
     */
    public static boolean isBlocked(@NonNull Object object){

        if (blockMap == null){
            blockMap = new HashMap<>(4);
        }
        // The first query for a key creates its Block with both flags false.
        if (!blockMap.containsKey(object)){
            blockMap.put(object,new Block());
        }
        Block block = blockMap.get(object);
        if (block == null){
            block = new Block();
        }
        // Fixed 250 ms window, measured from the query that started the timer.
        long delay = 250;
        return block.isBlocked(object,delay);

    }

    /**
     * 判断是否已经存在该资源的使用进程
     * 传参区分唯一性
     * 注意，频繁传参会导致该map无限增大，建议传入相对固定的实例
     * @return true：被阻塞中，暂时无法使用该资源，请稍后再试
     * false: 可以使用该资源
     */
    public static boolean isBlockedSecond(@NonNull Object object,int delaySecond){

        if (blockMap == null){
            blockMap = new HashMap<>(4);
        }
        if (!blockMap.containsKey(object)){
            blockMap.put(object,new Block());
        }
        Block block = blockMap.get(object);
        if (block == null){
            block = new Block();
        }
        // Multiplying by 1000L keeps the arithmetic in long, so large second counts cannot
        // overflow int; for example 3 becomes 3000 ms.
        long delay = delaySecond * 1000L;
        return block.isBlocked(object,delay);

    }

    /**
     * blocked is the answer later callers get; blocking records that a release timer is already
     * running for this Block.
     */
    private static class Block{
        private boolean blocking;
        private boolean blocked;

       private  boolean isBlocked(Object key,long time){
            // Keeps the previous value before marking, so the first caller in a window gets false
            // and every caller after it gets true.
            boolean a = blocked;
            if (!blocked){
                blocked = true;
            }
            // A timer starts only when none is running, so repeated queries do not extend the
            // window.
            if (!blocking){
                // Emits false once the delay has passed; that value is what clears blocked in
                // onNext.
                Observable<Boolean> observable = Observable.just(false)
                     .delay(time, TimeUnit.MILLISECONDS);
                RxSafeHelper.bindOnUI(
                     observable
                 , new RxSafeObserver<Boolean>(){

                         @Override
                         public void onBegin() {
                             super.onBegin();
                             // Once this has run, later queries see blocking set and do not
                             // schedule a second timer.
                             Block.this.blocking = true;
                         }

                         @Override
                         public void onNext(Boolean isComplete) {
                             super.onNext(isComplete);
                             Block.this.blocked = isComplete;
                         }

                         @Override
                         public void onRelease() {
                             super.onRelease();
                             Block.this.blocking = false;
                             // Dropping the key means the next query builds a new Block; key is
                             // the object the caller passed in.
                             blockMap.remove(key);
                         }
                     }
             );
            }

           // Trace with 250 ms: a query at 0 ms returns false, one at 100 ms returns true, and
           // after the release a new query returns false again.
           return a;
       }

    }

}
