package com.ralraren.cbseclass2;

/**
 * Firebase target for one row of a category list. Its rows hold the same fields as the main
 * list's and open their screens the same way.
 */
public class CategoryModel extends MainModel {
}
