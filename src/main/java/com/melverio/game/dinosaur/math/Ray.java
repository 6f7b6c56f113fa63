/*
 * Stores a ray as an origin and a normalized direction built from two points, and tells whether a
 * point lies above its line.
 */
package com.melverio.game.dinosaur.math;

public class Ray {

	public Vector2f origin = new Vector2f();
	public Vector2f direction = new Vector2f();

	public Ray(Vector2f star, Vector2f end) {
		super();
		this.origin.set(star);
		this.direction.set(end.x - star.x, end.y - star.y);
		direction.normalize();
	}

	public void setOrigin(Vector2f star) {
		this.origin.set(star);
	}

	public Vector2f getOrigin() {
		return this.origin;
	}

	public void setDirection(Vector2f direction) {
		this.direction.set(direction);
	}

	public Vector2f getDirection() {
		return this.direction;
	}

	public boolean isUp(float x, float y) {
		// Uses the slope direction.y / direction.x; a vertical ray always gives false.
		return direction.x != 0
				&& y > origin.y + direction.y / direction.x * (x - origin.x);
	}

}
