package com.genexus.util;


public interface IThreadLocal
{

}
