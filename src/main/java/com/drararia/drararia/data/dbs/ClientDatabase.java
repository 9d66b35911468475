package com.drararia.drararia.data.dbs;

import app.main.core.data.dao.DraftDao;
import h.c0.h_2;

public abstract class ClientDatabase extends h_2 {

    /**
     * Each call on the subclass returns the same DraftDao instance.
     */
    public abstract DraftDao draftDao();
}
