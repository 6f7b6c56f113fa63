/*
 * Runtime retention lets ArchiveUtil find the marked fields by reflection while the game runs.
 */
package com.melverio.game.dinosaur.model.client;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an Archive field that ArchiveUtil writes to the save file, keyed by name, so a part that
 * an older file lacks reads back as null.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SaveField {
	/**
	 * This is the key in the file. Keeping it when the field is renamed keeps old saves readable.
	 */
	String name();
}
