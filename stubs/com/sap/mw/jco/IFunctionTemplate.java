// Stand-in for SAP JCo 2's IFunctionTemplate: see JCO.java beside it.
package com.sap.mw.jco;

public interface IFunctionTemplate {

	JCO.Function getFunction();

}
