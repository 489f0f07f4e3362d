/*
 * Empty superclass that makes every subclass Serializable without declaring it.
 */
package com.branevia.ipnewprotocol.bean;

import java.io.Serializable;

public abstract class BaseBean implements Serializable{
}
