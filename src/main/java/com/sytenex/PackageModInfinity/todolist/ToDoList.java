/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.sytenex.PackageModInfinity.todolist;

public class ToDoList
{
}
