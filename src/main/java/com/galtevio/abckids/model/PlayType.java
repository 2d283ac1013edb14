/*
 * The two play modes; HudTable builds its level labels and saved records per play type.
 */
package com.galtevio.abckids.model;

public enum PlayType {
    LEARN_ABC_DRAG_N_DROP_ABC,
    LEARN_ABC_FLASH_CARD
}
