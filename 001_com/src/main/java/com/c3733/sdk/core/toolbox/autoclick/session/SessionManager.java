/*
 * Eagerly created singleton that builds Pacer objects for a given period and keeps each one, so
 * releaseAll can cancel every Pacer created since the last release and empty the list. The list
 * has no locking.
 */
package com.c3733.sdk.core.toolbox.autoclick.session;

import com.game.sdk.core.toolbox.autoclick.ui.Pacer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SessionManager {

    private static SessionManager instance = new SessionManager();
    private List<Pacer> sessions = new ArrayList<>();

    public static SessionManager getInstance() {
        return instance;
    }

    public final Pacer createSession(long _period) {
        Pacer pacer = new Pacer(_period);
        sessions.add(pacer);
        return pacer;
    }

    public final void releaseAll() {
        Iterator<Pacer> iterator = sessions.iterator();
        while (iterator.hasNext()) {
            Pacer pacer = iterator.next();
            pacer.cancel();
            iterator.remove();
        }
    }
}
