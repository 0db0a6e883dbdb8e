/*
 * Sent by ordinal, so the constant order is part of the packet format.
 */
package com.example.mymod.title;

public enum TitleScreenAction {
    OPEN, ENABLE_AUTO, HIDE, EQUIP
}
