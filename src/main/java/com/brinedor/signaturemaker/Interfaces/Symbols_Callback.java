package com.brinedor.signaturemaker.Interfaces;

public interface Symbols_Callback {

    /**
     * The fragments here pass section_index 2 to 7. item_index is 0-based and below
     * total_grid_item.
     */
    public void symbols_data(int section_index, int item_index, int total_grid_item);

}
