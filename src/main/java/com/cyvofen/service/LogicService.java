/*
 * Declares two call overloads, differing only in their first parameter's type.
 */
package com.cyvofen.service;

import c.j;

public interface LogicService {

	Integer call(String userName, String keyName, String keyValue) throws Exception;
	Integer call(j body, String keyName, String keyValue) throws Exception;

}
