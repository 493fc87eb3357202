/*
 * Holds the letters, as AlphabetItem entries, from the server's data array.
 */
package com.briritro.easyerp.data.model.crm.common.alphabet;

import java.util.ArrayList;

public class ResponseGetAlphabet {

    public ArrayList<AlphabetItem> data;
}
