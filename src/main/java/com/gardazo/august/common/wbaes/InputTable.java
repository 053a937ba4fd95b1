package com.gardazo.august.common.wbaes;

/**
 * 8-to-128 table for one state byte. WhiteBoxAes uses inputTables[0] as the input layer and
 * inputTables[1] as the last round; all lookups come from Box8to128Table.
 */
public class InputTable extends Box8to128Table {

    private static final long serialVersionUID = 1L;
}
