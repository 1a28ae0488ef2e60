// Stand-in for the EJS library's view interface: what the simulation and its callers use of a view.
package org.colos.ejs.library;

public interface View {
	void update();
	void reset();
	void read(String name);
	void propagateValues();
	void blockVariable(String name);
	java.awt.Component getComponent(String name);
}
