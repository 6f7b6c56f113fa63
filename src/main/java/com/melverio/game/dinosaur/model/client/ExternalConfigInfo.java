package com.melverio.game.dinosaur.model.client;

/**
 * Type of Archive fields that hold configuration delivered from outside; Archive's reflective
 * loops skip fields of this type. No such field exists yet.
 */
public class ExternalConfigInfo {
}
