/*
 * Holds one FAQ entry: a required title, with nullable id and text.
 */
package com.cydavo.car.model

class Faq(val id: String?, val title: String, val text: String?)
