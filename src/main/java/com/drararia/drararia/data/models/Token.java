package com.drararia.drararia.data.models;

import java.io.Serializable;

/**
 * Answer to a login: the server token that later calls send as "Authorization: Bearer token".
 */
public class Token implements Serializable {
    public String token;
}
