// Stand-in for AndEngine's IEntity: what the engine updates and what modifiers and their listeners
// may change.
package org.anddev.andengine.entity;

public interface IEntity {

	void setPosition(float pX, float pY);

	void setVisible(boolean pVisible);

	void setIgnoreUpdate(boolean pIgnoreUpdate);

	void onUpdate(float pSecondsElapsed);
}
