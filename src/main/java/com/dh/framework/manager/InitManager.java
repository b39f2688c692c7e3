/*
 * Loads the classes named by the config so that their static initialisers can register
 * CacheManager observers, then runs every observer registered so far in ascending initType order
 * and forgets them. Registration and the snapshot share the list's lock, while the observers
 * themselves run outside it.
 */
package com.dh.framework.manager;

import android.content.Context;

import com.dh.logsdk.log.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Loads the classes that dh_config.json names under initClass, so that their static blocks run and
 * register their observers, then runs each observer registered since the last call.
 */
public final class InitManager {
    private static final List<CacheManager.Observer> observers = new ArrayList<>();

    private InitManager() {
    }

    public static void registerObserver(CacheManager.Observer observer) {
        synchronized (observers) {
            observers.add(observer);
        }
    }

    public static void init(Context context, List<String> classNames) {
        for (String name : classNames) {
            try {
                // Class.forName initialises the class, which runs its static blocks; a missing or
                // broken class is logged and the remaining names still load.
                Class.forName(name);
                Log.d("init class: " + name);
            } catch (ClassNotFoundException | LinkageError e) {
                Log.e("init class failed: " + name + " " + e);
            }
        }
        List<CacheManager.Observer> ready;
        synchronized (observers) {
            // Copying and clearing under the lock means an observer that registers another during
            // its own init neither disturbs this loop nor runs now; the new one waits for the next
            // call.
            ready = new ArrayList<>(observers);
            observers.clear();
        }
        // Integer.compare cannot overflow as subtraction could, and the sort is stable, so
        // observers with equal initType keep registration order: types 2, 0, 0 run as 0, 0, 2.
        Collections.sort(ready, new Comparator<CacheManager.Observer>() {
            @Override
            public int compare(CacheManager.Observer a, CacheManager.Observer b) {
                return Integer.compare(a.initType(), b.initType());
            }
        });
        for (CacheManager.Observer observer : ready) {
            observer.init(context);
        }
    }
}
